/*
 * Runs LabField.d once for each name in a fixed list of autofill hint names when the class
 * initializes, and keeps the results for password, email address and phone number in public
 * fields.
 */
package app.core;

public final class AutofillHints {
    public static final AutofillHints INSTANCE;
    public static final SetHolder PASSWORD;
    public static final SetHolder EMAIL_ADDRESS;
    public static final SetHolder PHONE_NUMBER;

    static {
        INSTANCE = new AutofillHints();
        // Results on lines not assigned to a field are discarded, but the calls still run in the
        // written order, once per class initialization.
        LabField.d("username");
        // Only three names are kept; exposing another name needs its line assigned to a new field,
        // since nothing else here refers to these results.
        PASSWORD = LabField.d("password");
        EMAIL_ADDRESS = LabField.d("emailAddress");
        LabField.d("newUsername");
        LabField.d("newPassword");
        LabField.d("postalAddress");
        LabField.d("postalCode");
        LabField.d("creditCardNumber");
        LabField.d("creditCardSecurityCode");
        LabField.d("creditCardExpirationDate");
        LabField.d("creditCardExpirationMonth");
        LabField.d("creditCardExpirationYear");
        LabField.d("creditCardExpirationDay");
        LabField.d("addressCountry");
        LabField.d("addressRegion");
        LabField.d("addressLocality");
        LabField.d("streetAddress");
        LabField.d("extendedAddress");
        LabField.d("extendedPostalCode");
        LabField.d("personName");
        LabField.d("personGivenName");
        LabField.d("personFamilyName");
        LabField.d("personMiddleName");
        LabField.d("personMiddleInitial");
        LabField.d("personNamePrefix");
        LabField.d("personNameSuffix");
        PHONE_NUMBER = LabField.d("phoneNumber");
        LabField.d("phoneNumberDevice");
        LabField.d("phoneCountryCode");
        LabField.d("phoneNational");
        LabField.d("gender");
        LabField.d("birthDateFull");
        LabField.d("birthDateDay");
        LabField.d("birthDateMonth");
        LabField.d("birthDateYear");
        LabField.d("smsOTPCode");
    }
}
