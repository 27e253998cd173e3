/*
 * Part of the backend stand-in (see Backend): the paths of short videos (issue G): signature, upload, release.
 */
package backend;

final class VideoApi {

    static void register(Backend backend) {
    }
}
