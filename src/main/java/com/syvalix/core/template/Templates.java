package com.syvalix.core.template;

import com.syvalix.realm_utils.RealmJsonParser;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The account's message templates, kept in Realm. The list order is the order the server sent
 * them in, so getTemplates() and getTemplateNames() line up position by position.
 */
public final class Templates {

    private Templates() {
    }

    /**
     * Replaces the stored templates with data.templates[] of the gettemplates reply.
     */
    public static void parseJSON(JSONArray templates) throws JSONException {
        clearTemplates();
        for (int i = 0; i < templates.length(); i++) {
            JSONObject json = templates.getJSONObject(i);
            Template template = RealmJsonParser.fromJson(json, Template.class);
            template.postInit(json);
            template.save();
        }
    }

    public static void clearTemplates() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.delete(Template.class));
        realm.close();
    }

    public static List<Template> getTemplates() {
        Realm realm = Realm.getDefaultInstance();
        List<Template> templates = realm.copyFromRealm(realm.where(Template.class).findAll());
        realm.close();
        return templates;
    }

    public static List<String> getTemplateNames() {
        List<String> names = new ArrayList<>();
        for (Template template : getTemplates()) {
            names.add(template.TemplateName);
        }
        return names;
    }
}
