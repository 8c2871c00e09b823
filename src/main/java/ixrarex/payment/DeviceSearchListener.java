package ixrarex.payment;

import java.util.List;

/**
 * Results of searching for devices and the items they report.
 */
public interface DeviceSearchListener {

    void showProximityItems(List items);

    void insertItems(List items);

    void onAlert(Item3 item);

    void onPriceReceived(PriceData data);

    void onItemsListed(List list);
}
