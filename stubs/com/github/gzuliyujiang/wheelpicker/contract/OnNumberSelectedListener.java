// Stand-in for the gzuliyujiang wheel picker (not served): told the chosen number.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnNumberSelectedListener {
    void onNumberSelected(int position, Number item);
}
