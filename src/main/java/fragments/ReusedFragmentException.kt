package fragments

import androidx.fragment.app.Fragment

/** Indicates an attempt to reuse a fragment with a previous ID. */
class ReusedFragmentException(
    fragment: Fragment,
    /** The previous ID of the reused fragment.  */
    val previousFragmentId: String
) : FragmentViolationException(
    fragment,
    "Attempting to reuse fragment $fragment with previous ID $previousFragmentId"
)
