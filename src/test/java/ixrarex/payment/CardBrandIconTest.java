package ixrarex.payment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ru.fenvavo.softpos.alfaru.R;

/**
 * A card operation's details show the card's scheme logo by the server's payment system name, as
 * CardPaymentFillingStrategy.addReceiveViews sets it (CardBrand.fromName, PaymentCardView): the
 * name matched in any case, a name that differs from the constant's (AMEX, БЕЛКАРТ), and the
 * unknown logo for any other name or none.
 */
@RunWith(RobolectricTestRunner.class)
public class CardBrandIconTest {

    private final PaymentCardView card = new PaymentCardView(Robolectric.buildActivity(Activity.class).get());

    @After
    public void forgetTheApplication() {
        AppBase.instance = null;
    }

    private int logo(String paymentSystem) {
        card.setPaymentSystemType(CardBrand.fromName(paymentSystem));
        return shadowOf(((ImageView) card.findViewById(R.id.card_payment_system_field)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theLogoFollowsThePaymentSystemsName() {
        assertEquals(R.drawable.payment_system_visa, logo("VISA"));
        assertEquals(R.drawable.payment_system_mir, logo("Mir"));
        assertEquals(R.drawable.payment_system_ae, logo("amex"));
        assertEquals(R.drawable.payment_system_belcart, logo("БЕЛКАРТ"));
        assertEquals(R.drawable.payment_system_arca, logo("ARCA"));
    }

    @Test
    public void anyOtherNameShowsTheUnknownLogo() {
        assertEquals(R.drawable.payment_system_unknown, logo("AMERICAN_EXPRESS"));
        assertEquals(R.drawable.payment_system_unknown, logo(null));
    }
}
