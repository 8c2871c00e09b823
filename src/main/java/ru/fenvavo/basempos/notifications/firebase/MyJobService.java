/*
 * Job service that adds nothing to its base class.
 */
package ru.fenvavo.basempos.notifications.firebase;

import app.ixrarex.payment.BaseJobService;

public class MyJobService extends BaseJobService {

}
