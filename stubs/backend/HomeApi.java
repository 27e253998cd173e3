/*
 * Part of the backend stand-in (see Backend): the paths of the home screens (issue B): adverts, cities, areas, promotions, wash stores, update check.
 */
package backend;

final class HomeApi {

    static void register(Backend backend) {
    }
}
