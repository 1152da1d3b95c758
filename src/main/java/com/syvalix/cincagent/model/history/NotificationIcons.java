/*
 * Chooses an icon key for a notification from its notification type, and reads the event type only
 * for appointment notifications. Each case returns at once, and unknown notification types get the
 * empty star.
 */
package com.syvalix.cincagent.model.history;

import ui.widget.icons.font.AppIcons;

public class NotificationIcons {

    /**
     * notificationType must be non-null because the switch throws on null. eventType is read only
     * in the appointment case, where it must also be non-null.
     */
    public static String getIconKey(String notificationType, String eventType) {

       switch (notificationType) {
           case "NewLead":
              return AppIcons.cinc_leads.key();

           case "Message":
               return AppIcons.cinc_communication.key();

           case "Chat":
               return AppIcons.cinc_chat_text.key();

           case "Reassign":
               return AppIcons.cinc_agents.key();

           case "HighPropertyView":
               return AppIcons.cinc_for_sale.key();

           case "SMSMassMessageConfirmation":
               return AppIcons.cinc_sms.key();

           case "Note":
               return AppIcons.cinc_pencil.key();

           case "Reminder":
               return AppIcons.cinc_reminder.key();

           case "NewThreadedMessageAgent":
           case "NewThreadAgent":
               return AppIcons.cinc_chat_text.key();

           case "LeadUpdatedPhoneNotification":
           case "LeadSamePropViewNotification":
           case "LeadAnyPropViewNotification":
           case "LeadLogInAfter30DaysNotification":
           case "LeadFavoritePropNotification":
           case "LeadPropInquiryNotification":
           case "LeadOpenEmailNotification":
           case "LeadPropSunsetNotification":
               return AppIcons.cinc_envelope_open.key();

           case "AppointmentRequestAcceptedAssigned":

               // An empty event type skips the inner switch and gives the request icon.
               if (eventType.isEmpty()) {
                   return AppIcons.cinc_request_appt.key();
               }

               // Only AppointmentAcceptedEvent gets the add-appointment icon. Every other value,
               // listed or not, gets the request icon, so ("AppointmentRequestAcceptedAssigned",
               // "AppointmentAcceptedEvent") returns cinc_add_appt.
               switch (eventType) {
                   case "AppointmentAcceptedEvent":
                       return AppIcons.cinc_add_appt.key();

                   case "AppointmentAssignedEvent":
                   case "AppointmentRequest":
                       return AppIcons.cinc_request_appt.key();

                   default:
                       return AppIcons.cinc_request_appt.key();
               }


           // Reached by any name not listed, including history type names such as NewMember.
           default:
               return AppIcons.cinc_star_empty.key();

       }


    }
}
