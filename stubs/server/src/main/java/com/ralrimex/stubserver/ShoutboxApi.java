// Stands in for the backend's shoutbox (gtac/shoutbox/*, ShoutboxService): the messages the users of a customer post to
// each other, a text or a photo/video file.
package com.ralrimex.stubserver;

import com.google.gson.*;

import static com.ralrimex.stubserver.Json.*;

final class ShoutboxApi {
  static void register(StubServer s) {
    Store st = s.st;
    s.on("GET", "gtac/shoutbox/getChats", r -> ok("OK", "chats", st.where("shoutbox_chats", "id_customer", l(s.customer(r), "id_customer"))));

    s.on("POST", "gtac/shoutbox/saveChat", r -> {
      if (r.opt("shoutbox_chat").isBlank()) throw new ApiError(400, "The message is empty");
      return ok("Message posted", "chat", chat(s, r, r.p("shoutbox_chat"), 1));
    });

    s.on("POST", "gtac/shoutbox/uploadAttachment", r -> { // the file becomes a message: image 2, video 4
      String path = st.saveFile("shoutbox", r.file().filename(), r.file().data(), r.file().type());
      return ok("Attachment posted", "chat", chat(s, r, path, st.types.get(path).startsWith("video/") ? 4 : 2));
    });
  }

  private static JsonObject chat(StubServer s, Req r, String text, long type) {
    return s.st.add("shoutbox_chats", o("id_shoutbox_chat", s.st.nextId("shoutbox_chats", "id_shoutbox_chat"), "id_customer", l(s.customer(r), "id_customer"),
        "shoutbox_chat", text, "shoutbox_chat_type", type, "shoutbox_chat_by", r.ptid(), "shoutbox_chat_by_name", s.nameOf(r.ptid()), "shoutbox_chat_date", now()));
  }
}
