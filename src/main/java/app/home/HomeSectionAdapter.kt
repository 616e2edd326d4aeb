/*
 * Builds the home screen's sectioned adapter by registering four item providers: the singer plate
 * and three plate layouts, each given the same fragment and NetViewModel.
 */
package app.home

import androidx.fragment.app.Fragment
import com.solsazo.tygsmusic.logic.vm.NetViewModel
import listitem.HomeItem
import quickadapter.BaseSectionAdapter

class HomeSectionAdapter(
    fragment: Fragment,
    netViewModel: NetViewModel
) : BaseSectionAdapter<HomeItem>() {
    init {
        addItemProvider(SingerPlateProvider(fragment, netViewModel))
        addItemProvider(PlateOneProvider(fragment, netViewModel))
        addItemProvider(PlateTwoProvider(fragment, netViewModel))
        addItemProvider(PlateThreeProvider(fragment, netViewModel))
    }
}
