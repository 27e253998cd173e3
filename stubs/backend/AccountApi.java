/*
 * Part of the backend stand-in (see Backend): the paths of login and account screens (issues D and E): SMS, captcha, login, users, cards, messages.
 */
package backend;

final class AccountApi {

    static void register(Backend backend) {
    }
}
