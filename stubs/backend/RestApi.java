/*
 * Part of the backend stand-in (see Backend): the paths of the older tabs and the rest (issue I).
 */
package backend;

final class RestApi {

    static void register(Backend backend) {
    }
}
