/*
 * Part of the backend stand-in (see Backend): the paths of web pages, scan and bills (issue H).
 */
package backend;

final class PayApi {

    static void register(Backend backend) {
    }
}
