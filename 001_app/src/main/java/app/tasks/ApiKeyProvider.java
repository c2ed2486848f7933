/*
 * Lets a type report the ApiKey that identifies its API.
 */
package app.tasks;

import app.internal.ApiKey;

public interface ApiKeyProvider {
    ApiKey getApiKey();
}
