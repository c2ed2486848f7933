package app.input;

import androidx.fragment.app.Fragment;

/** The overlay that a document screen shows in place of content it could not load. */
public class ErrorFragment extends Fragment {
  public static final String TAG = "ErrorFragment";
}
