// Stand-in for the Aisino A70/A75/A80/A90 built-in reader library (ru.fenvavo.aisino_a90lib): the library's
// converter contract (its single method, convert).
package ru.fenvavo.aisino_a90lib.convert;

public interface Converter<F, T> {
    T convert(F source);
}
