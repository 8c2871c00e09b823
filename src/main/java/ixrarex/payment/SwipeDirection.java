package ixrarex.payment;

/** Перечисление направлений*/
public enum SwipeDirection {
    /** Левое направление */
    LEFT,

    /** Правое направление */
    RIGHT,
}
