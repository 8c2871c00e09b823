/*
 * Names the two camera directions, back and front, as enum constants.
 */
package ixrarex.payment;

public enum CameraFacing {
    BACK,
    FRONT
}
