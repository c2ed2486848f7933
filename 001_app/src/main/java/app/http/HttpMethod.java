/*
 * Names the four HTTP verbs that a request may use.
 */
package app.http;

public enum HttpMethod {
    GET, POST, PUT, DELETE
}
