/*
 * Assigns the ApiRequester that SignUpFragment uses for anonymous login.
 */
package login;

import com.syrovio.model.ApiRequester;

public abstract class SignUpFragmentInjector {
	public static void injectModel(SignUpFragment fragment, ApiRequester model) {
		fragment.model = model;
	}
}
