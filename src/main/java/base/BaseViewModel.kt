package base

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * Base of view models that need the application, for example to read resources.
 */
abstract class BaseViewModel(application: Application) : AndroidViewModel(application)
