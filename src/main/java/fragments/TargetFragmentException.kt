package fragments

import androidx.fragment.app.Fragment

/**
 * This exception is thrown when a client attempts to retrieve a
 * target fragment.
 */
class TargetFragmentException(fragment: Fragment) : FragmentMessageException(
    fragment,
    "Attempting to get target fragment from fragment $fragment"
)
