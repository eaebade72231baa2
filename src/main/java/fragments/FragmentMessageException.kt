package fragments

import androidx.fragment.app.Fragment

/**
 * This exception is thrown when a client attempts to get target properties
 * from Fragments that have illegal usage.
 */
abstract class FragmentMessageException(fragment: Fragment, message: String) :
    FragmentViolationException(fragment, message)
