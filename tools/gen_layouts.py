#!/usr/bin/env python3
"""Writes src/main/res/layout/<name>.xml for every layout in the notes' layout-requirements.md:
exactly the slots the bindings read (root tag, binding_N tags, ids, includes, view classes).
usage: gen_layouts.py REQUIREMENTS.md [layout ...]"""
import os, re, sys

PKG = {
    "TextView": "TextView", "LinearLayout": "LinearLayout", "ImageView": "ImageView",
    "FrameLayout": "FrameLayout", "ImageButton": "ImageButton", "View": "View", "EditText": "EditText",
    "ScrollView": "ScrollView", "ProgressBar": "ProgressBar", "SeekBar": "SeekBar",
    "ViewPager": "androidx.viewpager.widget.ViewPager",
    "ConstraintLayout": "androidx.constraintlayout.widget.ConstraintLayout",
    "Barrier": "androidx.constraintlayout.widget.Barrier",
    "ShapeableImageView": "com.google.android.material.imageview.ShapeableImageView",
    "RecyclerView": "androidx.recyclerview.widget.RecyclerView",
    "NestedScrollView": "androidx.core.widget.NestedScrollView",
    "MultipleStatusView": "com.classic.common.MultipleStatusView",
    "LottieAnimationView": "com.airbnb.lottie.LottieAnimationView",
    "FragmentContainerView": "androidx.fragment.app.FragmentContainerView",
    "CoordinatorLayout": "androidx.coordinatorlayout.widget.CoordinatorLayout",
    "AppBarLayout": "com.google.android.material.appbar.AppBarLayout",
    "CollapsingToolbarLayout": "com.google.android.material.appbar.CollapsingToolbarLayout",
    "CardView": "androidx.cardview.widget.CardView",
    "DslTabLayout": "com.angcyo.tablayout.DslTabLayout",
    "NumberWheelLayout": "com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout",
    "Banner": "com.youth.banner.Banner",
}
GROUPS = {"MultipleStatusView", "LinearLayout", "FrameLayout", "ConstraintLayout", "CoordinatorLayout", "CardView",
          "AppBarLayout", "CollapsingToolbarLayout", "ScrollView", "NestedScrollView"}
SCROLLS = {"ScrollView", "NestedScrollView"}
CUSTOM = "com.solsazo.tygsmusic.ui.custom."

def cls(t):
    return PKG.get(t, CUSTOM + t)

def parse(path):
    layouts, cur = {}, None
    for line in open(path):
        m = re.match(r"## \d+ (\w+) ->", line)
        if m:
            cur = layouts.setdefault(m.group(1), [])
            continue
        m = re.match(r"\s+\[(\d+)\] ([\w.]+): (.*)", line)
        if m and cur is not None:
            cur.append((int(m.group(1)), m.group(2), m.group(3)))
    return layouts

def attrs(w, h, extra=""):
    return f'android:layout_width="{w}" android:layout_height="{h}"{extra}'

def write(name, slots, out):
    kids = {}   # slot index -> list of xml strings
    nodes = {}
    multi = any("top-level view" in s[2] for s in slots)
    for i, t, how in slots:
        m = re.search(r'<include layout="@layout/(\w+)">.*inside slot (\d+)', how)
        if m:
            inc = f'<include layout="@layout/{m.group(1)}" {attrs("match_parent", "wrap_content")} />'
            kids.setdefault(int(m.group(2)), []).append(lambda ind, inc=inc: " " * ind + inc)
            continue
        if "top-level" in how:
            tag = re.search(r'tagged "([^"]+)"', how).group(1)
            nodes[i] = (t, f' android:tag="{tag}"')
        elif how.startswith("root"):
            nodes[i] = (t, f' android:tag="layout/{name}_0"')
        else:
            m = re.search(r'android:(tag|id)="([^"]+)"', how)
            nodes[i] = (t, f' android:{m.group(1)}="{m.group(2)}"')

    def render(i, ind, root=False):
        t, a = nodes[i]
        c = cls(t)
        ns = ' xmlns:android="http://schemas.android.com/apk/res/android"' if root else ""
        w = "match_parent"
        h = "match_parent" if root else "wrap_content"
        extra = ' android:orientation="vertical"' if t == "LinearLayout" else ""
        if t == "Barrier":
            extra += ' xmlns:app="http://schemas.android.com/apk/res-auto" app:barrierDirection="bottom"'
        scroll = t in SCROLLS and (len(kids.get(i, [])) + (len(nodes) - 1 if root else 0)) > 1
        cind = ind + (8 if scroll else 4)
        body = [k(cind) for k in kids.get(i, [])]
        if root and not multi:
            body += [render(j, cind) for j in sorted(nodes) if j != 0]
        if not body:
            return f'{" " * ind}<{c}{ns} {attrs(w, h)}{a}{extra} />'
        inner = "\n".join(body)
        if scroll:
            inner = (f'{" " * (ind + 4)}<LinearLayout {attrs("match_parent", "wrap_content")} android:orientation="vertical">\n'
                     + inner + f'\n{" " * (ind + 4)}</LinearLayout>')
        return f'{" " * ind}<{c}{ns} {attrs(w, h)}{a}{extra}>\n{inner}\n{" " * ind}</{c}>'

    # views that host includes keep them as direct children; every other view goes under the root
    for j in list(kids):
        if j != 0 and nodes[j][0] not in GROUPS:
            raise SystemExit(f"{name}: slot {j} ({nodes[j][0]}) hosts includes but is no plain view group")
    if multi:
        xml = ('<merge xmlns:android="http://schemas.android.com/apk/res/android">\n'
               + "\n".join(render(j, 4) for j in sorted(nodes))
               + "\n</merge>\n")
    else:
        if nodes[0][0] not in GROUPS and len(nodes) > 1:
            raise SystemExit(f"{name}: root {nodes[0][0]} cannot hold the other slots")
        xml = render(0, 0, root=True) + "\n"
    with open(os.path.join(out, name + ".xml"), "w") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n' + xml)

def main():
    layouts = parse(sys.argv[1])
    want = sys.argv[2:] or [n for n in layouts if layouts[n]]
    out = "src/main/res/layout"
    os.makedirs(out, exist_ok=True)
    bad = 0
    for n in want:
        try:
            write(n, layouts[n], out)
        except SystemExit as e:
            print(e); bad += 1
    sys.exit(bad)

main()
