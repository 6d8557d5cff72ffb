/*
 * Part of the stand-in backend (see StubServer): the signed-in user's own account - user/info answers the user of the
 * token with its VIP state, real-name and teenager flags; user/delete deletes the account for real (the user is gone
 * and its token stops working).
 */
package stub.server;

public final class AccountApi {

    private AccountApi() {
    }

    public static void register(StubServer stub) {
        stub.route("GET", "/user/info", Call::user);
        stub.route("POST", "/user/delete", call -> {
            stub.state.deleteUser(call.user());
            return "";
        });
    }
}
