/*
 * Part of the backend stand-in (see Backend): the paths of the store part (issue C): stores, goods, orders, payments.
 */
package backend;

final class StoreApi {

    static void register(Backend backend) {
    }
}
