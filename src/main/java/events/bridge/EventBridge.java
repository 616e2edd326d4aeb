/*
 * Adapts a MeasurementClient to the MeasurementApi interface. Reads and event logging call the
 * client directly on the caller's thread. Setting default parameters, parameters, properties and
 * names instead wraps the call in a task object and queues it on the client's executor. Those
 * changes therefore take effect later, in the executor's order, and not before the method returns.
 */
package events.bridge;

import android.os.Bundle;

import analytics.MeasurementApi;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import measurement.MeasurementClient;
import measurement.NameTask;
import measurement.ParameterTask;
import measurement.PropertyTask;

public final class EventBridge implements MeasurementApi {
    public final MeasurementClient client;

    public EventBridge(MeasurementClient client) {
        this.client = client;
    }

    @Override
    public final int getCount(String str) {
        return this.client.getCount(str);
    }

    @Override
    public final List<Bundle> getEvents(String str, String str2) {
        return this.client.getEvents(str, str2);
    }

    @Override
    public final Map<String, Object> getUserProperties(String str, String str2, boolean z) {
        return this.client.getUserProperties(str, str2, z);
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle) {
        MeasurementClient client = this.client;
        // A null client throws NullPointerException here, before any task is created.
        Objects.requireNonNull(client);
        // ParameterTask has a Bundle form and a String form, so setDefaultEventParameters and
        // submitParameter queue different work through the same task type.
        client.executor.execute(new ParameterTask(client, bundle));
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        // The two true flags and the trailing null are fixed for every call; their meaning lies in
        // MeasurementClient.logEvent.
        this.client.logEvent(str, str2, bundle, true, true, null);
    }

    @Override
    public final void submitParameter(String str) {
        MeasurementClient client = this.client;
        Objects.requireNonNull(client);
        client.executor.execute(new ParameterTask(client, str));
    }

    @Override
    public final void submitProperty(String str, String str2, Bundle bundle) {
        MeasurementClient client = this.client;
        Objects.requireNonNull(client);
        // Property submissions carry all three arguments into one queued task.
        client.executor.execute(new PropertyTask(client, str, str2, bundle));
    }

    @Override
    public final long getNumericId() {
        return this.client.getNumericId();
    }

    @Override
    public final String getPrimaryLabel() {
        return this.client.getPrimaryLabel();
    }

    @Override
    public final String getSecondaryLabel() {
        return this.client.getSecondaryLabel();
    }

    @Override
    public final String getPrimaryIdentifier() {
        return this.client.getPrimaryIdentifier();
    }

    @Override
    public final String getSecondaryIdentifier() {
        return this.client.getSecondaryIdentifier();
    }

    @Override
    public final void submitName(String str) {
        MeasurementClient client = this.client;
        Objects.requireNonNull(client);
        client.executor.execute(new NameTask(client, str));
    }
}
