/*
 * Fragment subclass with no members of its own; it behaves like androidx Fragment.
 */
package app.base;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
