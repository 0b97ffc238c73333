<%@ include file="/gresource/platform/common/head.jsp" %>
<form method="post" action="save"><input type="hidden" name="demId" value="${empty demension.demId?0:demension.demId}">
<g:formItem labelName="维度名称"><input name="demName" value="${fn:escapeXml(demension.demName)}" required onchange="chk(this)"> <span id="tip"></span></g:formItem>
<g:formItem><button id="sv">保存</button> <a href="list">返回</a></g:formItem></form>
<script>
function chk(i){fetch('yzDemension?demId='+i.form.demId.value+'&demName='+encodeURIComponent(i.value)).then(function(r){return r.json()}).then(function(j){tip.innerHTML=j.valid?'':'维度名称已存在';sv.disabled=!j.valid})}
</script>
</body></html>
