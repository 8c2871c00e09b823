/*
 * Converts a UserProfile into a UserProfileDto by copying each profile field through the DTO
 * builder.
 */
package ixrarex.payment;

public class ResponseMapper6 extends NullSafeConverter {
    @Override
    public Object convert(Object source) {
        // The source must be a UserProfile; any other type fails the cast.
        UserProfile value = (UserProfile) source;
        UserProfileDto.Builder builder = new UserProfileDto.Builder();
        builder.auth = value.getAuth();
        builder.email = value.getEmail();
        builder.fullName = value.getFullName();
        builder.login = value.getLogin();
        builder.multiMerchant = value.getMultiMerchant();
        builder.phone = value.getPhone();
        return new UserProfileDto(builder, null);
    }
}
