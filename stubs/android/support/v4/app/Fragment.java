package android.support.v4.app;

/**
 * Stand-in for the support library's Fragment, which no registry here serves: the platform
 * Fragment gives getContext(), getActivity() and onAttach(Context).
 */
public class Fragment extends android.app.Fragment {
}
