package fragments

import androidx.fragment.app.Fragment

/**
 * This exception is thrown when a runtime validity error occurs when using
 * [Fragment][androidx.fragment.app.Fragment].
 */
abstract class FragmentViolationException(
    /** Returns the fragment this exception is about.  */
    val fragment: Fragment,
    violationMessage: String
) : RuntimeException(violationMessage)
