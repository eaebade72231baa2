package fragments

import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** Created specifically to indicate what went wrong with the <fragment> tag.  */
class FragmentContainerException(
    fragment: Fragment,
    /** The container that the fragment was attempting to be added to.  */
    val parentContainer: ViewGroup?
) : FragmentViolationException(
    fragment,
    "Attempting to use <fragment> tag to add fragment $fragment to container $parentContainer"
)
