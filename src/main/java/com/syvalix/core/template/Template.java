/*
 * Realm-persisted message template keyed by TemplateID; the constructor fills every field with an
 * empty string or false, so nothing is null before a save.
 */
package com.syvalix.core.template;

import com.syvalix.nucleus.utils.PostInitListener;
import com.syvalix.realm_utils.Persistable;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONObject;

public class Template extends RealmObject implements PostInitListener, Persistable{

  public String TemplateName;
  public String TemplateSubject;
  public String TemplateMessage;
  public Boolean Unbranded;
  @PrimaryKey
  public String TemplateID;

  public Template(){
    TemplateName = "";
    TemplateSubject = "";
    TemplateMessage = "";
    Unbranded = false;
    TemplateID = "";
  }

  @Override
  public void postInit(JSONObject jsonObject) {

  }

  public void postUpdate(JSONObject jsonObject){

  }

  @Override
  public void save(){
    final Realm instance = Realm.getDefaultInstance();
    instance.executeTransaction(new Realm.Transaction() {
      @Override
      public void execute(Realm realm) {
        realm.copyToRealmOrUpdate(Template.this);
      }
    });

    instance.close();

  }
}
