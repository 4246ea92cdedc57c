package app.core;

import androidx.fragment.app.Fragment;

/** The AndroidX {@code Fragment} under the name the lifecycle records hold it by. */
public class BaseFragment extends Fragment {
}
