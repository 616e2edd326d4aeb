package com.solsazo.tygsmusic.ui.playlist

// The dialog's view model is the app's NetViewModel (the only one Hilt builds besides PlayViewModel).
typealias HomeViewModel = com.solsazo.tygsmusic.logic.vm.NetViewModel
