/*
 * Part of the backend stand-in (see Backend): the paths of posts, topics, columns, events, follows (issue F).
 */
package backend;

final class CommunityApi {

    static void register(Backend backend) {
    }
}
