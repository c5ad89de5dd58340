<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://lorvotor.com/faces/input" prefix="in" %>
<f:view>
<html>
<head><title>Date chooser</title></head>
<body>
<h:form id="form1">
  <in:dateChooser id="date" value="#{inputBean.date}" editMasks="yyyy-MM-dd" showDayHeader="false">
    <in:dateChooserClientEvents popupOpened="popupOpened"/>
  </in:dateChooser>
  <h:commandButton id="submit" value="Submit"/>
</h:form>
</body>
</html>
</f:view>
