/*
 * Runs one save-or-fetch step for a template record under TemplateManager's monitor, then starts a
 * file update when templates are not ready or the version is newer.
 */
package app.template;

import android.text.TextUtils;

import executor.NamedRunnable;

/**
 * 保存模板数据。
 */
public class TemplateSaveTask extends NamedRunnable {
    public final TemplateManager manager;
    public final String url;
    public final String md5;
    public final String id;
    public final String data;
    public final String version;
    public final String rit;

    /**
     * The parameter order differs from storeTemplate's: after the task name come id, url, md5,
     * data, version and rit.
     */
    public TemplateSaveTask(TemplateManager manager, String name, String id, String url, String md5, String data, String version, String rit) {
        super(name);
        this.manager = manager;
        this.id = id;
        this.url = url;
        this.md5 = md5;
        this.data = data;
        this.version = version;
        this.rit = rit;
    }

    @Override
    public void run() {
        TemplateManager templateManager = manager;
        String templateId = id;
        String templateUrl = url;
        String templateMd5 = md5;
        String templateData = data;
        String templateVersion = version;
        String templateRit = rit;
        // Locking on the manager serializes tasks that share it, so a lookup and the write that
        // follows are not interleaved with another task's.
        synchronized (templateManager) {
            // A known id is refreshed only when both data and md5 are present; otherwise the task
            // returns before the version check.
            if (templateManager.queryTemplate(templateId) != null) {
                if (!TextUtils.isEmpty(templateData)) {
                    if (TextUtils.isEmpty(templateMd5)) {
                        return;
                    }
                    templateManager.storeTemplate(templateRit, templateId, templateMd5, templateUrl, templateData, templateVersion);
                } else {
                    return;
                }
            } else if (TextUtils.isEmpty(templateData)) {
                templateManager.fetchTemplate(templateUrl, templateRit, templateId);
            } else if (TextUtils.isEmpty(templateMd5)) {
                templateManager.fetchTemplate(templateUrl, templateRit, templateId);
            } else {
                templateManager.storeTemplate(templateRit, templateId, templateMd5, templateUrl, templateData, templateVersion);
            }
            // Reached after any store or fetch; if an update is already running,
            // updateTemplates(true) is counted as a retry.
            boolean newVersion = TemplateConfigHolder.isNewVersion(templateVersion);
            if (!TemplateState.isReady() || newVersion) {
                TemplateCache.getInstance().updateTemplates(true);
            }
        }
    }
}
