/*
 * Receives Update objects through onUpdate; implementers decide how to handle them.
 */
package app.ads;

public interface UpdateListener {
   void onUpdate(Update update);
}
