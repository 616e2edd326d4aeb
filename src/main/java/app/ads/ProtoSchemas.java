/*
 * Provides two schema instances. FULL_SCHEMA is built by reflection from the protobuf full-runtime
 * class and is null when that class is absent or cannot be constructed. LITE_SCHEMA is always a
 * plain InstanceSchema.
 */
package app.ads;

public final class ProtoSchemas {
    /**
     * Callers must allow for null here.
     */
    public static final InstanceSchema FULL_SCHEMA = loadSchemaForFullRuntime();
    public static final InstanceSchema LITE_SCHEMA = new InstanceSchema();

    private static InstanceSchema loadSchemaForFullRuntime() {
        Class<?> fullSchemaClass;
        try {
            fullSchemaClass = Class.forName("com.google.protobuf.NewInstanceSchemaFull");
        } catch (Exception e) {
            // A missing class is expected on lite-only builds, so it yields null rather than an
            // error.
            return null;
        }
        try {
            return (InstanceSchema) fullSchemaClass.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
