package app.proto;

import static org.junit.Assert.assertEquals;

import com.google.protobuf.CodedOutputStream;
import java.io.ByteArrayOutputStream;
import org.junit.Test;

/**
 * A function of the spreadsheet keyboard's catalog (ContentProto.FunctionCall), read from bytes
 * and then copied through its builder (toBuilder, a merge): each text stays in its own field.
 */
public class FunctionCallProtoTest {
  private static ContentProto.FunctionCall read(Object... numbersAndTexts) throws Exception {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    CodedOutputStream out = CodedOutputStream.newInstance(bytes);
    for (int i = 0; i < numbersAndTexts.length; i += 2) {
      out.writeString((Integer) numbersAndTexts[i], (String) numbersAndTexts[i + 1]);
    }
    out.flush();
    return (ContentProto.FunctionCall) ContentProto.FunctionCall.getDefaultInstance()
        .getParserForType().parseFrom(bytes.toByteArray());
  }

  @Test
  public void argumentsAndDescriptionKeepTheirFieldsThroughTheBuilder() throws Exception {
    // name "SUM" (field 1) and its arguments (field 10), which the keyboard shows as
    // "SUM(number1, number2)"
    ContentProto.FunctionCall sum = read(1, "SUM", 10, "number1, number2");
    ContentProto.FunctionCall copy = (ContentProto.FunctionCall) sum.toBuilder().build();
    assertEquals("SUM", copy.getName());
    assertEquals("number1, number2", copy.getUrl());

    // name "SUM" and its description (field 7)
    ContentProto.FunctionCall described = read(1, "SUM", 7, "Adds numbers");
    assertEquals("Adds numbers",
        ((ContentProto.FunctionCall) described.toBuilder().build()).getSummary());

    ContentProto.FunctionCall merged =
        ContentProto.FunctionCall.newBuilder().mergeFrom(sum).mergeFrom(described).a();
    assertEquals("number1, number2", merged.getUrl());
    assertEquals("Adds numbers", merged.getSummary());
  }
}
