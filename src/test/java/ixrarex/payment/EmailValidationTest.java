package ixrarex.payment;

import org.junit.Assert;
import org.junit.Test;

/** The e-mail rule a receipt's address must pass before it is sent. */
public class EmailValidationTest {

    @Test
    public void anyCaseAndCountryDomainsPassButOnlyListedLongerDomains() {
        Assert.assertTrue(DialogUtils.isValidEmail("Buyer.Name+tag@Mail.RU"));
        Assert.assertTrue(DialogUtils.isValidEmail("a@shop.example.museum"));
        Assert.assertFalse(DialogUtils.isValidEmail("a@example.shop"));
        Assert.assertFalse(DialogUtils.isValidEmail("a..b@mail.ru"));
        Assert.assertFalse(DialogUtils.isValidEmail("a@-mail.ru"));
    }
}
