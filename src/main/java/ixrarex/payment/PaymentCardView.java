/*
 * Shows the face of a payment card with the amount, cardholder name, last card digits, expiry and
 * brand icon, inflated from the front_card_view layout into this FrameLayout. The constructor
 * applies an OCR font to the number, expiry and name fields and the default typeface to the
 * amount. Each setter stores its value and updates the matching view. Getters return the stored
 * values; once set, the name and expiry are never null.
 */
package ixrarex.payment;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ru.fenvavo.softpos.alfaru.R;

public class PaymentCardView extends FrameLayout {
    public String amount;
    public String cardHolderName;
    public String cardNumber;
    public String expiry;


    public PaymentCardView(Context context) {
        super(context);
        // Inflating with attachToRoot set to true places the layout's views under this frame,
        // which is what lets the later findViewById calls find them.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.front_card_view, this, true);

        Typeface face = Typefaces.getTypeface(this.getContext(), "fonts/OCR A Std Regular.ttf");
        ((TextView) findViewById(R.id.card_card_number_last_digits_field)).setTypeface(face);
        ((TextView) findViewById(R.id.card_expiry_date_field)).setTypeface(face);
        ((TextView) findViewById(R.id.card_cardholder_name_field)).setTypeface(face);

        Typeface defaultTypeface = Typefaces.getDefaultTypeface(getContext());
        ((TextView) findViewById(R.id.card_amount_field)).setTypeface(defaultTypeface);
    }

    public String getAmount() {
        return amount;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getExpiry() {
        return expiry;
    }

    public void setAmount(String amount) {
        this.amount = amount;
        ((TextView) findViewById(R.id.card_amount_field)).setText(amount);
    }

    public void setCardHolderName(String cardHolderName) {
        // A null name is stored and shown as an empty string.
        this.cardHolderName = cardHolderName == null ? "" : cardHolderName;
        ((TextView) findViewById(R.id.card_cardholder_name_field)).setText(this.cardHolderName);
    }

    public void setCardNumber(String cardNumber) {
        // Keeps only the last four characters, so "12345678" becomes "5678" and a four-character
        // value is kept whole; null, or fewer than four characters, gives null.
        this.cardNumber = cardNumber != null && cardNumber.length() > 3 ? cardNumber.substring(cardNumber.length() - 4) : null;

        // With no digits, the cardNumbers4 view is shown in place of the digits field; when digits
        // are present, the reverse applies.
        if (this.cardNumber == null) {
            findViewById(R.id.cardNumbers4).setVisibility(VISIBLE);
            findViewById(R.id.card_card_number_last_digits_field).setVisibility(GONE);
        } else {
            findViewById(R.id.cardNumbers4).setVisibility(GONE);
            findViewById(R.id.card_card_number_last_digits_field).setVisibility(VISIBLE);
            ((TextView)findViewById(R.id.card_card_number_last_digits_field)).setText(this.cardNumber);
        }
    }

    public void setExpiryDate(String expiry) {
        this.expiry = expiry == null ? "" : expiry;
        ((TextView) findViewById(R.id.card_expiry_date_field)).setText(this.expiry);
    }

    private void setPaymentSystemTypeIcon(CardBrand paymentSystemType) {
        // The unknown-brand icon is the default for a null brand, for ordinal 0 and for any
        // ordinal above 12.
        int resourceId = R.drawable.payment_system_unknown;

        if (paymentSystemType != null) {
            // Icons are chosen by CardBrand ordinal, so the mapping depends on the order of that
            // enum's constants; for example, ordinal 2 selects the Visa icon.
            switch (paymentSystemType.ordinal()) {
                case 1:
                    resourceId = R.drawable.payment_system_mastercard;
                    break;
                case 2:
                    resourceId = R.drawable.payment_system_visa;
                    break;
                case 3:
                    resourceId = R.drawable.payment_system_ae;
                    break;
                case 4:
                    resourceId = R.drawable.payment_system_dci;
                    break;
                case 5:
                    resourceId = R.drawable.payment_system_jcb;
                    break;
                case 6:
                    resourceId = R.drawable.payment_system_maestro;
                    break;
                case 7:
                    resourceId = R.drawable.payment_system_belcart;
                    break;
                case 8:
                    resourceId =  R.drawable.payment_system_mir;
                    break;
                case 9:
                    resourceId = R.drawable.payment_system_elcard_color;
                    break;
                case 10:
                    resourceId = R.drawable.payment_system_up_color;
                    break;
                case 11:
                    resourceId = R.drawable.payment_system_altyn_asyr;
                    break;
                case 12:
                    resourceId = R.drawable.payment_system_arca;
                    break;
            }
        }

        View paymentSystemView = findViewById(R.id.card_payment_system_field);
        // A resource id of 0 hides the icon view instead of setting an image; otherwise the view
        // keeps its current visibility.
        if (resourceId != 0) {
            ((ImageView)paymentSystemView).setImageResource(resourceId);
        } else {
            paymentSystemView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Public entry point to the private icon selection.
     */
    public void setPaymentSystemType(CardBrand paymentSystemType) {
        setPaymentSystemTypeIcon(paymentSystemType);
    }
}
