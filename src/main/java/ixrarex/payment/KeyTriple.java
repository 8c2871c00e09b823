/*
 * Immutable key made of three strings, compared value by value.
 */
package ixrarex.payment;

import java.util.Objects;

public class KeyTriple {
   public final String first;
   public final String second;
   public final String third;

   public KeyTriple(String first, String second, String third) {
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && KeyTriple.class == other.getClass()) {
         KeyTriple triple = (KeyTriple)other;
         return Objects.equals(this.third, triple.third) && Objects.equals(this.first, triple.first) && Objects.equals(this.second, triple.second);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Hashes the same three fields that equals compares, so equal triples get equal hashes.
      return Objects.hash(this.third, this.first, this.second);
   }
}
