package app.fetch;

/**
 * The outcome of an asynchronous call: onSuccess with its result, or onFailure with the error.
 */
public interface Callback<T> {
    void onSuccess(T result);

    void onFailure(Exception e);
}
