/*
 * Immutable holder that carries one string as an XmlProvider.XmlHandle.
 */
package xml;

public final class XmlStringRef extends XmlProvider.XmlHandle {
   public final String value;

   public XmlStringRef(String value) {
      this.value = value;
   }
}
