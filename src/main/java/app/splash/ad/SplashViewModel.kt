package app.splash.ad

import androidx.lifecycle.ViewModel

/** The splash page's view model (SplashActivity, SplashAdTask). */
class SplashViewModel : ViewModel()
