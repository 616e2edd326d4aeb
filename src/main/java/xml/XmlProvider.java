/*
 * Abstract XML support for the script runtime, located per scope. getXml finds the library object
 * at the top scope and reads its XML property, then returns the provider stored in that library's
 * associated values under xmlKey. Subclasses supply the conversions to strings and attribute names
 * and the property, descendant and child lookups.
 */
package xml;

import java.util.Map;

import script.RuntimeHelper;
import script.ScriptContext;
import script.ScriptObject;
import script.ScriptRef;
import script.ScriptScope;

public abstract class XmlProvider {
   /**
    * An identity key: only this exact instance finds the provider in a library's associatedValues.
    */
   public static final Object xmlKey = new Object();

   public static XmlProvider getXml(ScriptScope scope) {
      ScriptObject library = (ScriptObject) ScriptObject.getTopScopeValue(scope, RuntimeHelper.LIBRARY_SCOPE_KEY);
      XmlProvider provider = null;
      Object value = null;
      if (library != null) {
         // The returned value is discarded, and the provider is taken from associatedValues below.
         ScriptObject.getProperty(library, "XML");
         Object key = xmlKey;
         Map<Object, Object> associatedValues = library.associatedValues;
         if (associatedValues != null) {
            value = associatedValues.get(key);
         }
         provider = (XmlProvider) value;
         value = provider;
      }

      // Fails with a runtime error when there is no library, no associated values, or no entry
      // under xmlKey.
      if (value == null) {
         throw ScriptContext.reportRuntimeError(RuntimeHelper.getMessage("msg.XML.not.available"));
      }
      return provider;
   }

   public abstract String stringify(Object value);

   public abstract String toAttributeName(Object value);

   public abstract boolean hasXmlProperty(ScriptContext context, Object name);

   public abstract ScriptRef getXmlProperty(ScriptContext context, Object namespace, Object name, ScriptScope scope, int flags);

   public abstract ScriptRef getXmlDescendants(ScriptContext context, Object name, ScriptScope scope, int flags);

   public abstract Object getXmlChild(ScriptContext context, Object name);

   public abstract static class XmlHandle {
   }
}
