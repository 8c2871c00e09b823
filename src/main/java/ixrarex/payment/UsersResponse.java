/*
 * Response body holding the list of user profiles that Gson reads from the JSON field Users.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UsersResponse extends BaseResponse {

    @FieldSerialization
    @SerializedName("Users")
    private List<UserProfile> users = new ArrayList<>();

    /**
     * Returns the stored list itself, not a copy, so changes made by callers show up in this
     * response.
     */
    public List<UserProfile> getUsers() {
        return users;
    }
}
