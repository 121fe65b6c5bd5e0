/*
 * Declares a private function whose empty body does nothing.
 */
package com.zenvito.mplayer.activity.player

private fun noOpAction2() {}
