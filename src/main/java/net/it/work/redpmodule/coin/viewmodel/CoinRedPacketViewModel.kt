package net.it.work.redpmodule.coin.viewmodel

import net.it.work.common.viewmodel.BaseViewModel

/**
 * The view model of the home page's coin red packets, handed to the step circle.
 */
class CoinRedPacketViewModel : BaseViewModel()
