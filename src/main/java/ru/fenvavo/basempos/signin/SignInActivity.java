package ru.fenvavo.basempos.signin;

import ru.fenvavo.basempos.activation.ActivationActivity;

/**
 * The sign-in screen: the credential step of activation, opened for a user who has been
 * activated before. It takes the "LastActivateUser" extra as the activation screen does and
 * starts outside the users list.
 */
public class SignInActivity extends ActivationActivity {

    public static final int REQUEST_CODE = 108;
}
